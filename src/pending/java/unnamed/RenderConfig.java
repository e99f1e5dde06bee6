/*
 * Mutable holder of optional render settings: parsed style rules, a style, a title, a border, a
 * label and padding. It has a has-check for each of these and two chainable setters.
 */
package unnamed;

public class RenderConfig {
    public StyleParser.RuleSet document;
    public Style style;
    public String title;
    public Geometry.Box border;
    public String label;
    public Geometry.Box padding;

    public RenderConfig() {
        this.document = null;
        this.style = null;
        this.title = null;
        this.border = null;
        this.label = null;
        this.padding = null;
    }

    /**
     * Copies every field except title, which stays null; a null argument leaves all fields null.
     */
    public RenderConfig(RenderConfig renderConfig) {
        if(renderConfig == null) return;
        this.document = renderConfig.document;
        this.style = renderConfig.style;
        this.border = renderConfig.border;
        this.label = renderConfig.label;
        this.padding = renderConfig.padding;
    }

    // Builders
    public RenderConfig withDocument(String str) {
        // Parses str into a rule set with the RenderOptions origin, replacing any earlier rule
        // set.
        this.document = new StyleParser(StyleParser.Origin.RenderOptions).parse(str);
        return this;
    }

    // Accessors
    public boolean hasDocument() {
        // A rule set that was parsed but is empty counts as having no document.
        return this.document != null && this.document.size() > 0;
    }

    public boolean hasStyle() {
        return this.style != null;
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    public boolean hasLabel() {
        return (this.label != null);
    }

    public boolean hasBorder() {
        return this.border != null;
    }

    public boolean hasPadding() {
        return this.padding != null;
    }
    public RenderConfig setPadding(float left, float top, float right, float bottom){
        // Replaces any padding with a new box built in left, top, right, bottom order.
        padding = new Geometry.Box(left, top, right, bottom);
        return this;
    }
}

/*
 * Static aliases for layout resource ids, so that code can refer to a layout by these field names.
 * The fields are not final, so each is read when used.
 */
package unnamed;

public abstract class ItemLayouts {
    public static int coordinatorFrame = R.layout.coordinator_frame;
    public static int fastScrollList = R.layout.fast_scroll_list;
    public static int home = R.layout.home;
    public static int image = R.layout.image;
    public static int imageWithText = R.layout.image_with_text;
    public static int item = R.layout.item;
    public static int library = R.layout.library;
    public static int nowPlaying = R.layout.now_playing;
    public static int player = R.layout.player;
    public static int recyclerButtons = R.layout.recycler_buttons;
    /**
     * slidingPanel and sliding_panel name two different layouts, sliding_up_panel and
     * sliding_panel, so choose between them by the layout id, not by the field name.
     */
    public static int slidingPanel = R.layout.sliding_up_panel;
    public static int sliding_panel = R.layout.sliding_panel;
    public static int switchRow = R.layout.switch_row;
}

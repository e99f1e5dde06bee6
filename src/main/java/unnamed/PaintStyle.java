/*
 * Two-valued style constant, either OUTLINE or FILL.
 */
package unnamed;

public enum PaintStyle {

   OUTLINE,FILL;
}

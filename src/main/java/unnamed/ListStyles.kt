/*
 * Options for text size, text alignment and button style.
 */
package unnamed

enum class TextSize { Small, Normal, Large }

enum class TextAlignment { START, CENTER, END }

enum class ButtonVariant { Normal, Outlined, Text }

/*
 * Holds one tab's icon value and label, compared by both fields.
 */
package unnamed

data class TabItem (
  val icon: Int,
  val label: String,
)

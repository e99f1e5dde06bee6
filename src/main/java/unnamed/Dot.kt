/*
 * Models a point moving at constant velocity inside a rectangle of the given size. A dot is
 * created with a random position and velocity, then each call to next moves it by the elapsed time
 * and bounces it off the walls. Every step returns a new Dot, so the caller must keep the returned
 * value.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

data class Dot(
    val position: Offset,
    val vector: Offset
) {
    companion object {
        fun createRandom(constraints: IntSize): Dot {
            val origin = Offset(
                (0..constraints.width).random().toFloat(),
                (0..constraints.height).random().toFloat()
            )

            // Each axis is a random sign times a whole number from a tenth to a hundredth of that
            // side; a width of 1000 gives 10..100.
            val direction = Offset(
                listOf(
                    -1f, 1f
                ).random() * ((constraints.width / 100f).toInt()..(constraints.width / 10f).toInt()).random(),
                listOf(
                    -1f, 1f
                ).random() * ((constraints.height / 100f).toInt()..(constraints.height / 10f).toInt()).random()
            )

            return Dot(
                position = origin,
                vector = direction
            )
        }

        fun Dot.distanceBetween(another: Dot): Float {
            return (this.position - another.position).getDistance()
        }

        fun Dot.next(constraints: IntSize, timeMs: Long, radius: Float, speed: Float): Dot {
            // The vector is treated as units per second: with x = 50, speed 2 and 16 ms, the step
            // is 50*2/1000*16 = 1.6.
            val direction = Offset(
                x = (this.vector * speed).x / 1000f * timeMs.toFloat(),
                y = (this.vector * speed).y / 1000f * timeMs.toFloat()
            )

            val newDirection = (this.position + direction)
            var currOrigin = newDirection
            // This equals this.vector; it changes only when a bounce below flips an axis.
            var currDirection = Dot(newDirection, this.vector).vector

            // Bounce off the edges, mirroring the overshoot back inside.
            if (currOrigin.x < radius) {
                // With radius 5 and x = 2, the 3-unit overshoot is mirrored to 5 + 3 = 8.
                currOrigin = currOrigin.copy(x = radius - (currOrigin.x - radius))
                currDirection = currDirection.copy(x = -currDirection.x)
            } else if (currOrigin.x > constraints.width - radius) {
                // With width 100, radius 5 and x = 97, the wall is at 95, so x becomes 95 - 2 =
                // 93.
                currOrigin = currOrigin.copy(x = (constraints.width - radius) - (currOrigin.x - (constraints.width - radius)))
                currDirection = currDirection.copy(x = -currDirection.x)
            }

            if (currOrigin.y < radius) {
                currOrigin = currOrigin.copy(y = radius - (currOrigin.y - radius))
                currDirection = currDirection.copy(y = -currDirection.y)
            } else if (currOrigin.y > constraints.height - radius) {
                currOrigin = currOrigin.copy(y = (constraints.height - radius) - (currOrigin.y - (constraints.height - radius)))
                currDirection = currDirection.copy(y = -currDirection.y)
            }

            return Dot(
                position = currOrigin,
                vector = currDirection
            )
        }
    }
}

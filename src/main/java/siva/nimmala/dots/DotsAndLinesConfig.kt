/*
 * Holds five float tuning values with defaults and makes them Parcelable, so a config can be
 * passed in a Bundle or Intent.
 */
package siva.nimmala.dots

import android.os.Parcel
import android.os.Parcelable

data class DotsAndLinesConfig(
    val threshold: Float = 0.06f,
    val maxThickness: Float = 6.0f,
    val dotRadius: Float = 4.0f,
    val speedCoefficient: Float = 0.05f,
    val population: Float = 0.3f
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: threshold, maxThickness, dotRadius,
     * speedCoefficient, population. Reordering either side would swap values without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(threshold)
        parcel.writeFloat(maxThickness)
        parcel.writeFloat(dotRadius)
        parcel.writeFloat(speedCoefficient)
        parcel.writeFloat(population)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up this static field to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<DotsAndLinesConfig> {
        override fun createFromParcel(parcel: Parcel): DotsAndLinesConfig {
            return DotsAndLinesConfig(parcel)
        }

        override fun newArray(size: Int): Array<DotsAndLinesConfig?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Displays a carousel sample: onCreate inflates the layout through a lazily created binding and
 * sets it as content. It then gives the carousel an adapter over three identical placeholder
 * items, turns on infinite, 3D and alpha modes, and logs selections through ItemSelectListener.
 */
package siva.nimmala.carousel.sample

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.CarouselAdapter
import unnamed.CarouselItem
import unnamed.CarouselSampleBinding
import unnamed.Drawables

class CarouselSampleActivity : AppCompatActivity() {

    /**
     * Built on first access in onCreate, after super.onCreate, when layoutInflater is ready.
     */
    private val binding: CarouselSampleBinding by lazy {
        CarouselSampleBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        with(binding.carousel) {
            adapter = CarouselAdapter(
                listOf(
                    CarouselItem(Drawables.placeholder, "Thi is cool"),
                    CarouselItem(Drawables.placeholder, "Thi is cool"),
                    CarouselItem(Drawables.placeholder, "Thi is cool")
                )
            )
            setInfinite(true)
            set3DItem(true)
            setAlpha(true)
            setItemSelectListener(ItemSelectListener())
        }

    }

}

/*
 * Receives carousel selection callbacks and writes each selected position to the log.
 */
package siva.nimmala.carousel.sample

import siva.nimmala.carousel.CarouselLayoutManager
import unnamed.Logger

class ItemSelectListener : CarouselLayoutManager.OnSelected {
    override fun onItemSelected(position: Int) {
        Logger.log(position);
    }
}

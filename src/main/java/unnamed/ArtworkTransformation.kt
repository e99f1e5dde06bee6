package unnamed

import coil.transform.CircleCropTransformation
import coil.transform.Transformation

/** Album art of the player crops to a circle, centred on the image. */
class ArtworkTransformation : Transformation by CircleCropTransformation()

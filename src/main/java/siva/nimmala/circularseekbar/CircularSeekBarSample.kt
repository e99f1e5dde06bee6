/*
 * Shows the circular seek bar sample: onCreate inflates the layout through a lazily created
 * binding, sets it as content, and attaches a ProgressListener to the first seek bar.
 */
package siva.nimmala.circularseekbar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.CircularSeekBarBinding

class CircularSeekBarSample: AppCompatActivity() {

    private val binding: CircularSeekBarBinding by lazy {
        CircularSeekBarBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        with(binding) {
            firstSeekBar.setOnSeekBarChangeListener(ProgressListener())
        }
    }

}

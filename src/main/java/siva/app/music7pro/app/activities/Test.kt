/*
 * Shows the Test layout through a lazily inflated binding, and back leads to the player screen.
 */
package siva.app.music7pro.app.activities

import android.os.Bundle
import siva.app.music7pro.controls.base.BaseAct
import unnamed.TestBinding

class Test :
    BaseAct() {
    // Binding
    private val binding: TestBinding by lazy {
        TestBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * This opens M7Player and then finishes, so back never returns to the previous activity.
     */
    override fun handleBackPress() {
        M7Player.start(
            this
        )
        this@Test.finish()
    }

    companion object
}

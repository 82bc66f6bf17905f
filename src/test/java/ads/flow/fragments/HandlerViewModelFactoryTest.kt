package ads.flow.fragments

import androidx.lifecycle.ViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The flow page's view-model factory makes its presenter and refuses any other model. */
@RunWith(RobolectricTestRunner::class)
class HandlerViewModelFactoryTest {

    @Test
    fun makesThePresenter() {
        assertTrue(HandlerViewModelFactory().create(FlowPresenter::class.java) is FlowPresenter)
    }

    @Test(expected = IllegalArgumentException::class)
    fun refusesOtherModels() {
        HandlerViewModelFactory().create(OtherModel::class.java)
    }

    class OtherModel : ViewModel()
}

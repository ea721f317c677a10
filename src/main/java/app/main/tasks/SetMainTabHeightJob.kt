package app.main.tasks

import com.miravia.aiasst.main.MainViewModel

class SetMainTabHeightJob(private val viewModel: MainViewModel, private val height: Int) {
    fun execute() {
        // The height value is written into tabIndex, not into a height field.
        viewModel.tabIndex.value = height
    }
}

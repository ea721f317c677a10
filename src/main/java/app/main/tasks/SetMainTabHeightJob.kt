/*
 * Stores a tab bar height in the view model. Invoking it as a suspend function runs execute
 * directly and ignores the scope.
 */
package app.main.tasks

import com.miravia.aiasst.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

class SetMainTabHeightJob(private val viewModel: MainViewModel, private val height: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    fun execute() {
        viewModel.tabBarHeight.value = height
    }
}

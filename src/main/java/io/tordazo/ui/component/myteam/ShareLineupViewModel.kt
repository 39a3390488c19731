/*
 * Fetches lineup share info for a given language from LineupService and exposes the Result through
 * read-only LiveData. Each request runs in viewModelScope and writes its result on the main
 * thread.
 */
package io.tordazo.ui.component.myteam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import io.tordazo.data.Result
import io.tordazo.data.dto.myteam.LineupShareInfo
import io.tordazo.service.lineup.LineupService
import javax.inject.Inject
import kotlinx.coroutines.launch

class ShareLineupViewModel @Inject constructor(
    private val lineupService: LineupService
) : BindingViewModel() {

    private val shareLineupInfoStatus = MutableLiveData<Result<LineupShareInfo>>()
    val shareLineupInfoLiveData: LiveData<Result<LineupShareInfo>>
        get() = shareLineupInfoStatus

    fun getShareLineupInfo(language: String) {
        // Each call starts its own coroutine; when calls overlap, whichever finishes last sets the
        // value observers see.
        viewModelScope.launch {
            shareLineupInfoStatus.value = lineupService.getLineupShareInfo(language)
        }
    }
}

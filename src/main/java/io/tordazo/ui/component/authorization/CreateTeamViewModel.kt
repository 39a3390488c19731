/*
 * Runs the team-creation step of sign-up: it loads team colors, checks whether a team name is
 * taken, and submits the registration built from the team name, jersey colors and user details.
 * Each network result is pushed into a private MutableLiveData that the UI observes through a
 * read-only LiveData. The bindable isLoading flag is raised around the name check and the
 * registration call. Nothing here fills teamColors, so autoColor and the color pickers work on
 * whatever the list holds when they are called.
 */
package io.tordazo.ui.component.authorization

import android.content.Context
import android.graphics.Color
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import com.skydoves.bindables.bindingProperty
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.analytics.FacebookEvent
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.authorization.TeamDetailInfo
import io.tordazo.data.dto.dashboard.quest.QuestActiveAndCompleted
import io.tordazo.data.dto.dashboard.quest.QuestResults
import io.tordazo.data.dto.register.Jersey
import io.tordazo.data.dto.register.TeamColor
import io.tordazo.extensions.colorToHex
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.create.team.MyTeamRequest
import io.tordazo.network.model.create.team.TeamRequest
import io.tordazo.network.model.create.team.UserRequest
import io.tordazo.service.quest.QuestService
import io.tordazo.service.user.UserService
import io.tordazo.ui.listener.TeamActivityCallbacks
import io.tordazo.utils.DataManager
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.Utils
import java.util.ArrayList
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreateTeamViewModel @Inject constructor(
  private val localStorage: LocalStorage,
  private val userService: UserService,
  private val questService: QuestService
) : BindingViewModel() {

  /**
   * These MutableLiveData fields are private, so only this class posts results and observers see
   * them through the read-only getters below.
   */
  private val teamNameExistStatus: MutableLiveData<Result<Boolean>> = MutableLiveData()
  private val registrationInfoStatus: MutableLiveData<Result<Boolean>> = MutableLiveData()
  private val teamColorsStatus: MutableLiveData<Result<List<TeamColor>>> = MutableLiveData()

  /**
   * The setter is private, so only this class toggles the loading state that bound views show.
   */
  @get:Bindable
  var isLoading by bindingProperty(false)
    private set

  val teamNameExistLiveData: LiveData<Result<Boolean>>
    get() = teamNameExistStatus

  val registrationInfoLiveData: LiveData<Result<Boolean>>
    get() = registrationInfoStatus

  val teamColorsLiveData: LiveData<Result<List<TeamColor>>>
    get() = teamColorsStatus

  /**
   * Retrieve team colors data from the network
   */
  fun getTeamColors() {

    viewModelScope.launch {
      // viewModelScope runs on the main dispatcher, so assigning value here directly is allowed.
      teamColorsStatus.value = userService.getTeamColors()
    }
  }

  /**
   * Check team name exist
   * @param teamName
   */
  fun checkTeamNameExist(teamName: String) {
    // The flag is raised before launch so the UI shows loading at once, and it is cleared after
    // the result is stored.
    isLoading = true
    viewModelScope.launch {
      teamNameExistStatus.value = userService.checkTeamNameExist(TeamRequest(teamName))
      isLoading = false
    }
  }

  /**
   * Save registration info.
   * @param context
   * @param teamName
   * @param teamDetailInfo
   */
  fun saveRegistrationInfo(context: Context, teamName: String, teamDetailInfo: TeamDetailInfo) {
    viewModelScope.launch {
      isLoading = true

      // The list order is main color first, then details; both are read when the coroutine runs,
      // so they must already be chosen.
      val jersey = Jersey(
          listOf<String>(
              colorMain.colorToHex(),
              colorDetails.colorToHex()
          )
      )

      val myTeamRequest = MyTeamRequest(
          name = teamName,
          jersey = jersey
      )

      val user = UserRequest()
      user.countryCode = teamDetailInfo.countryCode

      // Optional fields are copied only when non-empty, so blank input leaves the UserRequest
      // defaults in place.
      if (teamDetailInfo.firstName.isNotEmpty()) {
        user.firstName = teamDetailInfo.firstName
      }

      if (teamDetailInfo.lastName.isNotEmpty()) {
        user.lastName = teamDetailInfo.lastName
      }

      if (teamDetailInfo.birthday.isNotEmpty()) {
        user.dateOfBirth = teamDetailInfo.birthday
      }

      // A stateId of zero means no state was chosen, so the field is left unset.
      if (teamDetailInfo.stateId.toInt() != 0) {
        user.stateId = teamDetailInfo.stateId
      }

      user.myTeamRequest = myTeamRequest

      when (val result = userService.saveRegistrationInfo(user)) {
        is Result.Success -> {
          // Persist the pending sign-in token once registration succeeds
          DataManager.loggingAccessToken?.let {
            // The token is saved only after the server accepts the registration, and only if one
            // is pending in DataManager.
            KeyStoreManager.saveToken(it, localStorage)
          }

          isLoading = false
          // If the success carries no user, loading stops but registrationInfoStatus is not
          // updated.
          result.data?.let { user ->
            localStorage.apply {
              this.user = user
            }
            DataManager.currentUser = user
            AnalyticsManager.shared.sendSignUpEvent(context, localStorage)

            if (Utils.isFreeVersion()) {
              FacebookEvent.logCompleteRegistrationEvent(context, localStorage.authMethod)
            }

            // Clearing the stored tooltips and the shown-type counter makes the new account start
            // with no tooltips marked as seen.
            localStorage.toolTipObject = arrayListOf()
            DataManager.displayedToolTipTypes = 0

            registrationInfoStatus.value = Result.Success(true)
          }
        }

        is Result.DataError -> {
          isLoading = false
          // Errors go to NetworkUtils for display, and registrationInfoStatus is left unchanged.
          NetworkUtils.handleError(context = context, error = result)
        }

        else -> {}
      }
    }
  }

  /**
   * This runs in the caller's coroutine, and the callback fires only on Success, possibly with
   * null data.
   */
  suspend fun getQuestResult(callback: (QuestResults?) -> Unit = {}) {
    when (val result = questService.getQuestResult()) {
      is Result.Success -> callback(result.data)
      else -> {}
    }
  }

  fun getActiveAndCompletedQuest(callback: (QuestActiveAndCompleted) -> Unit = {}) {
    viewModelScope.launch {
      // The callback fires only for a Success whose data is non-null; all other results are
      // ignored.
      when (val result = questService.getActiveAndCompletedQuest()) {
        is Result.Success -> result.data?.let(callback)
        else -> {}
      }
    }
  }

  val teamColors = ArrayList<TeamColor>()

  /**
   * -1 marks a color as not yet chosen, and resetColors copies defaultColor into both slots.
   */
  var defaultColor: Int = -1
  var colorMain: Int = -1
  var colorDetails: Int = -1

  /**
   * View listeners.
   */
  fun resetColors() {
    colorMain = defaultColor
    colorDetails = defaultColor
  }

  fun autoColor() {
    // Two independent draws can pick the same color for both slots, and an empty list leaves both
    // colors unchanged.
    if (teamColors.isNotEmpty()) {
      val random = Random()
      colorMain = Color.parseColor(teamColors[random.nextInt(teamColors.size)].color)
      colorDetails = Color.parseColor(teamColors[random.nextInt(teamColors.size)].color)
    }
  }

  fun openMainColorPicker(
      fragmentManager: FragmentManager,
      callback: TeamActivityCallbacks
  ) {
    // Both pickers share one dialog tag, and the view id passed in tells the callback which color
    // slot to fill.
    ColorPickerDialog.newInstance(teamColors, R.id.colorMainView, callback).show(
        fragmentManager, ColorPickerDialog::class.java.name
    )
  }

  fun openDetailColorPicker(
      fragmentManager: FragmentManager,
      callback: TeamActivityCallbacks
  ) {
    ColorPickerDialog.newInstance(teamColors, R.id.colorDetailsView, callback).show(
        fragmentManager, ColorPickerDialog::class.java.name
    )
  }

}

/*
 * Holds the card shop screen's state. Each public method launches a coroutine in viewModelScope,
 * awaits one CardService or TaskDAO call, and stores the returned Result in its own private
 * MutableLiveData, which the UI observes through a matching read-only getter. The methods share no
 * state, so they can be called in any order. Repeated calls to one method may finish out of order,
 * and the last to finish sets the value. Shop, detail and price requests read the country code
 * from DataManager when they run.
 */
package io.tordazo.ui.component.cardshop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.skydoves.bindables.BindingViewModel

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.cardshop.PurchaseCardRequest
import io.tordazo.data.dto.cardshop.PurchaseCardResponse
import io.tordazo.network.model.booster.cards.BoosterCardResponse
import io.tordazo.network.model.booster.cards.BoosterCardWrapper
import io.tordazo.network.model.booster.cards.CardPrices
import io.tordazo.network.model.booster.cards.Prices
import io.tordazo.network.model.line.up.LineUpBoostRequest
import io.tordazo.network.model.line.up.LineUpResponse
import io.tordazo.persistence.TaskDAO
import io.tordazo.service.cardshop.CardService
import io.tordazo.utils.DataManager
import io.tordazo.utils.model.Currency

import javax.inject.Inject

import kotlinx.coroutines.launch

class CardViewModel @Inject constructor(
  val localStorage: LocalStorage, val service: CardService,
  private val taskDAO: TaskDAO
) : BindingViewModel() {
  var totalPrice = 0.0
  private val myCardStatus = MutableLiveData<Result<List<BoosterCardResponse>>>()
  private val shopCardStatus = MutableLiveData<Result<BoosterCardWrapper>>()
  private val cardDetailStatus = MutableLiveData<Result<BoosterCardResponse>>()
  private val cardPricesStatus = MutableLiveData<Result<CardPrices>>()
  private val buyCardStatus = MutableLiveData<Result<PurchaseCardResponse>>()
  private val lineupDetailStatus = MutableLiveData<Result<LineUpResponse>>()
  /**
   * The star projection means observers must cast the payload to use it.
   */
  private val applyCardStatus = MutableLiveData<Result<*>>()
  var currentAmount = 1
  val prices = ArrayList<Prices>()

  /**
   * Returns the same instance as the private field, upcast so observers cannot post to it. The
   * other getters follow this pattern.
   */
  val myCardLiveData: LiveData<Result<List<BoosterCardResponse>>> get() {
    return myCardStatus
  }

  val shopCardLiveData: LiveData<Result<BoosterCardWrapper>> get() {
    return shopCardStatus
  }

  val cardDetailLiveData: LiveData<Result<BoosterCardResponse>> get() {
    return cardDetailStatus
  }

  val cardPricesLiveData: LiveData<Result<CardPrices>> get() {
    return cardPricesStatus
  }

  val buyCardLiveData: LiveData<Result<PurchaseCardResponse>> get() {
    return buyCardStatus
  }

  val lineupDetailLiveData: LiveData<Result<LineUpResponse>> get() {
    return lineupDetailStatus
  }

  val applyCardLiveData: LiveData<Result<*>> get() {
    return applyCardStatus
  }

  fun getMyCard() {
    viewModelScope.launch { myCardStatus.value = service.getMyCards() }
  }

  fun getCardShop(page: Int) {
    viewModelScope.launch {
      shopCardStatus.value = service.getCardShop(DataManager.getCountryCode(), page)
    }
  }

  fun getCardDetail(cardId: Long) {
    viewModelScope.launch {
      // The country code is read inside the coroutine, so a change made before the coroutine runs
      // is picked up.
      val result = service.getCardDetail(cardId, DataManager.getCountryCode())
      cardDetailStatus.value = result
    }
  }

  fun getCardPrices(cardId: Long, rangeStartFrom: Int, currency: Currency) {
    val rangePrices = ArrayList<Int>()
    // The range is inclusive at both ends, so it always holds eleven values. For example,
    // rangeStartFrom 5 gives 5 through 15.
    for (i in rangeStartFrom..rangeStartFrom + 10) {
      rangePrices.add(i)
    }
    // The list is complete before launch and is not changed afterwards.
    viewModelScope.launch {
      cardPricesStatus.value = service.getCardPricesRange(cardId, currency,
          DataManager.getCountryCode(), rangePrices)
    }
  }

  fun buyCard(request: PurchaseCardRequest) {
    viewModelScope.launch { buyCardStatus.value = service.buyCard(request) }
  }

  fun saveTaskObject(taskId: Long, currency: String) {
    // No LiveData is updated, so the UI gets no signal when the save finishes.
    viewModelScope.launch { taskDAO.saveTask(taskId, currency) }
  }

  fun getLineUpById(challengeId: Long) {
    viewModelScope.launch {
      lineupDetailStatus.value = service.getLineUpById(challengeId)
    }
  }

  fun applyBoosterCard(uniqueHash: Long, uniqueOrder: Long, cardId: Long) {
    viewModelScope.launch {
      // The request takes cardId first, which differs from this method's parameter order.
      val request = LineUpBoostRequest(cardId, uniqueHash, uniqueOrder)
      applyCardStatus.value = service.applyCard(request)
    }
  }
}

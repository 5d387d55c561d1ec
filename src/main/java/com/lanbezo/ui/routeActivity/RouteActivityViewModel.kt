/*
 * Backs the route screen by loading the current route, stop lists and prompts into LiveData and by
 * running sync or route commands in the background. The load methods read synchronously and assign
 * LiveData values directly, so they must be called on the main thread. The sync and update methods
 * do the blocking call on Dispatchers.IO, map a caught failure to a string resource id, then pass
 * the result to the callback on the main thread. Because they launch in viewModelScope, the
 * callback is skipped if the ViewModel is cleared first.
 */
package com.lanbezo.ui.routeActivity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanbezo.tracklib.data.Command
import com.lanbezo.tracklib.data.Prompt
import com.lanbezo.tracklib.db.Business
import com.lanbezo.tracklib.repository.StopRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import routes.RouteData
import w3.TrackAuthException
import w3.TrackException
import x3.DeliveryRepository
import x3.PromptRepository

class RouteActivityViewModel(
    private val stopRepository: StopRepository,
    private val routeRepository: RouteData,
    private val promptRepository: PromptRepository,
    private val deliveryRepository: DeliveryRepository,
    private val context: Context
) : ViewModel() {

    /**
     * Shared by loadStops, loadDeliveries and loadRouteStops, so it holds whichever list was
     * loaded last with updateCurrentList set.
     */
    val listLiveData by lazy { MutableLiveData<List<Any>>() }
    val routeLiveData by lazy { MutableLiveData<Any>() }
    val promptLiveData by lazy { MutableLiveData<Any>() }
    private val stopLiveData by lazy { MutableLiveData<Any>() }



    // onGetResult receives the sync result, an error message resource id, or null
    fun exitSync(onGetResult: (result: Int?) -> Unit) {
        // The value is written inside the IO block and read only after that block returns, so the
        // callback sees the final value.
        var result: Int? = null

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    Logger2.tag("CRUMBS").debug("doinbackground ExitSyncTask")
                    result = Business.from(context).sync()

                } catch (e: TrackAuthException) {
                    Logger2.tag(RouteActivity.TAG).error(e, "TrackAuthException")
                } catch (e: TrackException) {
                    Logger2.tag(RouteActivity.TAG).error(e, "sync failure")
                    result = R.string.generic_error
                }
            }
            // Switching back to Main lets the callback update views safely.
            withContext(Dispatchers.Main) {
                onGetResult(result)
            }

        }

    }

    fun loadRoute() {
        routeLiveData.value = RouteData.getCurrentRoute(context)
    }

    /**
     * With updateCurrentList false the list is only returned and the observed list stays as it
     * was.
     */
    fun loadStops(updateCurrentList: Boolean = true): List<Any> {
        val list = StopRepository.getStops(context)
        if(updateCurrentList)
            listLiveData.value = list
        return list
    }

    fun loadDeliveries(updateCurrentList: Boolean = true): List<Any> {
        val list = StopRepository.getDeliveries(context)
        if(updateCurrentList)
            listLiveData.value = list
        return list
    }

    fun loadRouteStops(updateCurrentList: Boolean = true) : List<Any> {
        val list = StopRepository.getRouteStops(context)
        if(updateCurrentList)
            listLiveData.value = list
        return list
    }


    /**
     * The value is set directly, so the call must run on the main thread.
     */
    fun loadPrompt(promptType: Prompt.Type) {
        promptLiveData.value = PromptRepository.getPrompt(context, promptType)
    }

    /**
     * Same flow as exitSync, but with no separate auth case: any TrackException gives
     * R.string.generic_error.
     */
    fun syncTask(onGetResult: (result: Int?) -> Unit) {
        var result: Int? = null
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    Logger2.tag("CRUMBS").debug("do in background SyncTask")
                    result = Business.from(context).sync()

                }  catch (e: TrackException) {
                    Logger2.tag(RouteActivity.TAG).error(e, "sync failure")
                    result = R.string.generic_error
                }
            }
            withContext(Dispatchers.Main) {
                onGetResult(result)
            }
        }
    }

    /**
     * The return of execute is not passed on, so the callback gets null on success and
     * R.string.auth_invalid for any TrackException.
     */
    fun updateRoute(command: Command,
                        onGetResult: (result: Int?) -> Unit) {
           var result: Int? = null

            viewModelScope.launch {

                withContext(Dispatchers.IO) {
                    try {
                        Logger2.tag("CRUMBS").debug("UpdateRouteTask")
                        Business.from(context)
                                .execute(command)


                    } catch (e: TrackException) {
                        Logger2.tag(RouteActivity.TAG).error(e, "auth failure")
                        result = R.string.auth_invalid
                    }
                }
                withContext(Dispatchers.Main) {
                    onGetResult(result)
                }
            }


        }
}

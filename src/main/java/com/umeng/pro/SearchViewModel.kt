package com.umeng.pro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.SearchQuery
import com.norsalix.art.model.SearchResult
import com.norsalix.art.request.RequestManager
import com.norsalix.art.request.ResultData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs keyword searches on the content server (ColorApi.search) and posts each outcome to the
 * shared search result store, which the search page observes.
 */
class SearchViewModel(application: Application) : AndroidViewModel(application) {
    val results: MutableLiveData<Resource<SearchResult>> = AppState.searchResultStore().data

    // The call in flight; a newer search cancels it, so only the last keyword's answer shows.
    private var pending: Call<ResultData<SearchResult>>? = null

    /**
     * A blank keyword asks nothing and posts an empty success (the idle list). [myWork] is sent
     * with the keyword as the server's myWork list.
     */
    fun search(keywords: String, myWork: List<String>) {
        pending?.cancel()
        if (keywords.isBlank()) {
            results.value = Resource.success(SearchResult(""))
            return
        }
        results.value = Resource.loading(null)
        val call = RequestManager.INSTANCE.getApi().search(SearchQuery(myWork, keywords))
        pending = call
        call.enqueue(object : Callback<ResultData<SearchResult>> {
            override fun onResponse(call: Call<ResultData<SearchResult>>, response: Response<ResultData<SearchResult>>) {
                val data = response.body()?.data
                if (data == null) {
                    results.postValue(Resource.error(response.message(), null))
                    return
                }
                if (data.keywords.isEmpty()) data.keywords = keywords
                if (data.recList.isNotEmpty()) SearchFeedSource.source = data.recList
                results.postValue(Resource.success(data))
            }

            override fun onFailure(call: Call<ResultData<SearchResult>>, t: Throwable) {
                if (!call.isCanceled) results.postValue(Resource.error(t.message, null))
            }
        })
    }

    override fun onCleared() {
        pending?.cancel()
    }
}

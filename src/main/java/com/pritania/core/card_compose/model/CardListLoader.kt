/*
 * Suspend function object that fetches the card list using the stored token and the given query
 * map, then writes the result to the view model's cardList. A list is published only when the
 * response exists with resultCode 1 and has a body and a list. Any other response, or any
 * exception from the service call, sets cardList to null, so observers see null for every failure.
 */
package com.pritania.core.card_compose.model

import com.pritania.cache.token.SpToken
import com.pritania.core.card_compose.bean.CardComposeListBean
import com.pritania.core.card_compose.service.CardComposeService
import com.pritania.util.RetrofitUtils
import com.sw.basiclib.http.Result
import kotlinx.coroutines.CoroutineScope

internal class CardListLoader(
    private val map: HashMap<String, Any>,
    private val viewModel: CardComposeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val instance = RetrofitUtils.getService(CardComposeService::class.java)
            val response: Result<CardComposeListBean>? = instance.queryCardList(SpToken.getToken(), map)
            if (response != null && response.resultCode == 1 && response.resultBody != null
                && response.resultBody.list != null
            ) {
                viewModel.cardList.value = response.resultBody.list
            } else {
                viewModel.cardList.value = null
            }
        } catch (e: Exception) {
            viewModel.cardList.value = null
        }
    }
}

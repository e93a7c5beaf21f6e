/*
 * Feeds Paging with the supporters of one camp in one room. load asks AudioRoomPkApi for a page
 * and unwraps it with newData. toLoadResult sets neither a previous nor a next key, so Paging
 * never asks for further pages after the first load.
 */
package com.minevo.mobile.room.audio.pk.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.minevo.mobile.room.audio.pk.model.CampSupportersModel
import com.pelridor.xchat_framework.http_image.result.newData
import java.io.IOException
import retrofit2.HttpException
import com.minevo.mobile.room.audio.pk.AudioRoomPkApi

class PkCampSupportersPagingSource constructor(
    private val service: AudioRoomPkApi, //接口请求对象
    private val roomId: Long,
    private val campType: Int,
) : PagingSource<Int, CampSupportersModel>() {

    private fun toLoadResult(
        page: Int,
        response: List<CampSupportersModel>
    ): LoadResult<Int, CampSupportersModel> {
        return LoadResult.Page(
            response,  //当前页面对应数据
            null, //前一页的索引号
            null //下一页的索引号
        )
    }

    override fun getRefreshKey(state: PagingState<Int, CampSupportersModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            //获取最近的page数据
            //根据用户滑动定位查分页值
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Every page here has null keys, so this yields null and a refresh starts again from
            // page 1.
            if (anchorPage?.prevKey != null) anchorPage.prevKey!! + 1 else //下一页数据通过向前推断
                if (anchorPage != null) anchorPage.nextKey?.minus(1) else //上一页数据通过向后推断
                    null
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CampSupportersModel> {
        try {
            // A null key, as on the first load or after such a refresh, maps to page 1.
            val page = params.key ?: 1
            val pageSize = params.loadSize
            val response = service.getCampSupportersList(roomId, campType, page, pageSize)
            return toLoadResult(page, response.newData())

        } catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        }
    }
}

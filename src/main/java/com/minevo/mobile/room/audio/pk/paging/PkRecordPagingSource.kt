/*
 * Pages through a room's PK records 20 at a time. load fetches a page, and toLoadResult derives
 * the neighbouring keys from the page number and how many items came back.
 */
package com.minevo.mobile.room.audio.pk.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.minevo.mobile.room.audio.pk.model.PkRecordModel
import com.pelridor.xchat_framework.http_image.result.newData
import java.io.IOException
import retrofit2.HttpException
import com.minevo.mobile.room.audio.pk.AudioRoomPkApi

/**
 *  - 分页加载数据的 paging 数据源
 */
class PkRecordPagingSource constructor(
    private val service: AudioRoomPkApi, //接口请求对象
    private val roomId: Long,
) : PagingSource<Int, PkRecordModel>() {

    private fun toLoadResult(
        page: Int,
        response: List<PkRecordModel>
    ): LoadResult<Int, PkRecordModel> {
        // Page 1 gets no previous key, while page 3 gets 2. A next key exists only for a full
        // page: 20 items on page 2 give 3, and 12 items end paging.
        return LoadResult.Page(
            response,  //当前页面对应数据
            if (page > 1) page - 1 else null, //前一页的索引号   这里做了过滤
            if (response.isEmpty() || response.size < 20) null else page + 1, //下一页的索引号
        )
    }

    override fun getRefreshKey(state: PagingState<Int, PkRecordModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // A refresh reloads the anchor page. A prevKey of 2 gives 3, and with no prevKey a
            // nextKey of 2 gives 1.
            if (anchorPage?.prevKey != null) anchorPage.prevKey!! + 1 else
                if (anchorPage != null) anchorPage.nextKey?.minus(1) else
                    null
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PkRecordModel> {
        try {
            val page = params.key ?: 1
            val pageSize = params.loadSize //每一页数据大小固定为20
            // Any loadSize other than 20 is replaced by 20, so a larger initial load still asks
            // for 20 and matches the size check in toLoadResult.
            val response = service.getRecordList(roomId, page, if(pageSize != 20) 20 else pageSize)
            return toLoadResult(page, response.newData())

        } catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        }
    }
}

/*
 * Supplies the Paging library with a factory that builds a PagingSource for a fixed room and camp
 * type, reading data through the repository's service.
 */
package com.minevo.mobile.room.audio.pk.fragment

import androidx.paging.PagingSource
import com.minevo.mobile.room.audio.pk.model.CampSupportersModel
import com.minevo.mobile.room.audio.pk.paging.PkCampSupportersPagingSource

class PkCampSupportersPagingSourceFactory(private val repository: PkCampSupportersListRepository,
                                                           private val roomId: Long,
                                                           private val campType: Int) : () -> PagingSource<Int, CampSupportersModel> {

    /**
     * Each call returns a new source, because Paging asks for a fresh one after every invalidation
     * and an invalidated source cannot be reused.
     */
    override fun invoke() : PagingSource<Int, CampSupportersModel> {
        return PkCampSupportersPagingSource(repository.service, roomId, campType)
    }
}

/*
 * Posts a CollectionChangeEvent carrying the given count through EventMgr.INSTANCE.
 */
package com.torleza.seeyou.database

import com.torleza.seeyou.core.EventMgr
import com.torleza.seeyou.model.event.CollectionChangeEvent

internal object FavoriteRoomsTablePostCountAction : (Int) -> Unit {
    override fun invoke(count: Int) {
        EventMgr.INSTANCE.post(CollectionChangeEvent(count))
    }
}

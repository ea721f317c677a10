package com.miravia.aiasst.data

import com.miravia.aiasst.R

/**
 * Kind of a failed call, with the icon the load-state view shows for it: no connection to the
 * server, or an error answered (or caused) by the server.
 */
enum class DataErrorType(val icon: Int) {
    /**
     * Each constant's icon is a mipmap resource id for the load-state view.
     */
    NetworkError(R.mipmap.ic_state_network_error),
    ServiceError(R.mipmap.ic_state_service_error),
}

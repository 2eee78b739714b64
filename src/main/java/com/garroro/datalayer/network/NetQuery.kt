package com.garroro.datalayer.network

/**
 * Marker for the payload types a NetResult can carry as its result. It declares no members.
 */
interface NetQuery

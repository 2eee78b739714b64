/*
 * Enumerates four repository states: error, success, loading and not yet loaded.
 */
package com.garroro.datalayer.enums

enum class RepoStatus {

    ERROR,
    SUCCESS,
    LOADING,
    NOT_LOADED

}

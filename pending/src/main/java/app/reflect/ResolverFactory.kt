/*
 * Single-method contract that turns a ResolveRequest into a ResolutionResult.Resolution; being a
 * fun interface, it can be supplied as a lambda.
 */
package app.reflect

import app.request.ResolveRequest
import app.resolution.ResolutionResult

fun interface ResolverFactory {
    fun createResolver(request: ResolveRequest): ResolutionResult.Resolution
}

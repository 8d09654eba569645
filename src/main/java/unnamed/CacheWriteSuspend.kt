/*
 * Runs the owner's download of the call into the cache and temp files, then sets networkOk.b to
 * whether the result is an ApiResult.
 */
package unnamed

import java.io.File

import okhttp3.internal.connection.RealCall

class CacheWriteSuspend(val owner:TypedHolder,val call:RealCall,val cacheFile:File,val tempFile:File,val networkOk:mv5): suspend () -> Any? {
	override suspend operator fun invoke(): Any? {
	val result=owner.downloadToFile(call,cacheFile,tempFile)
		networkOk.b=result is ApiResult
		return result
	}
}

/*
 * Refreshes banners from the remote source into the local database, then answers from the local
 * copy every time. Callers get the last stored banners even when the network step throws.
 */
package com.umeng.pro

class BannersRepositoryImpl(
    private val bannersRemoteSource: BannersRemoteSource,
    private val bannersLocalSource: DatabaseRepository
) : BannersRepository {
    override suspend fun getBanners(pageLocation: String): List<BannerInfo> {
        try {
            fetchBanners(pageLocation)
        }catch (e:Exception) {
            println("Repository Error: ${e.message}")
        } finally {
            return bannersLocalSource.queryAll()
        }
    }

    suspend fun fetchBanners(pageLocation: String) {
            val bannerList = bannersRemoteSource.getBanners(pageLocation)!!.bannerList
            // Reached only after the remote call returned a non-null response, so a failed fetch
            // leaves the banners stored earlier in place.
            bannersLocalSource.getDatabase().reset()
            bannerList.forEach { data ->
                bannersLocalSource.getDatabase().setConfig(
                    Banner.BannerRecord(
                        data.id,
                        data.title,
                        data.type.toLong(),
                        data.bannerImage,
                        data.referenceKey,
                        data.url,
                        data.priority.toLong()
                    )
                )
        }
    }
}

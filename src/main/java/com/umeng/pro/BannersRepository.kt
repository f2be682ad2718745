package com.umeng.pro

/** The gallery banners: BannersRepositoryImpl fetches them and answers with the stored rows. */
interface BannersRepository {
    suspend fun getBanners(pageLocation: String): List<BannerInfo>
}

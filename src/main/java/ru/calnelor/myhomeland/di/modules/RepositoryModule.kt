package ru.calnelor.myhomeland.di.modules

import com.google.firebase.database.DatabaseReference

import dagger.Module
import dagger.Provides

import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.di.scopes.ActivityScope
import ru.calnelor.myhomeland.repository.FavoriteRepositoryImpl
import ru.calnelor.myhomeland.repository.FirebaseRepositoryImpl
import ru.calnelor.myhomeland.repository.MatrixRepositoryImpl
import ru.calnelor.myhomeland.repository.MetricRepositoryImpl
import ru.calnelor.myhomeland.repository.PictureRepositoryImpl
import ru.calnelor.myhomeland.repository.PlaceRepositoryImpl
import ru.calnelor.myhomeland.repository.RoutesRepositoryImpl
import ru.calnelor.myhomeland.repository.TokenRepositoryImpl
import ru.calnelor.myhomeland.repository.UserRepositoryImpl
import ru.calnelor.myhomeland.repository.interfaces.FavoriteRepository
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository
import ru.calnelor.myhomeland.repository.interfaces.MetricRepository
import ru.calnelor.myhomeland.repository.interfaces.PictureRepository
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository
import ru.calnelor.myhomeland.repository.interfaces.UserRepository

/**
 * Класс модуля репозиториев
 * Предоставляет функции создания репозиториев
 */
@Module
open class RepositoryModule {
	/**
	 * Функция создания репозитория избранного
	 *
	 * @param userManager - [UserManager] текущего пользователя
	 * @param database - указатель на базу данных
	 *
	 * @return [FavoriteRepository]
	 */
	@ActivityScope
	@Provides
	fun provideFavoriteRepository(
		userManager: UserManager,
		database: DatabaseReference
	): FavoriteRepository =
		FavoriteRepositoryImpl(userManager, database)

	/**
	 * Функция создания репозитория firebase
	 *
	 * @param userManager - [UserManager] текущего пользователя
	 * @param database - указатель на базу данных
	 *
	 * @return [FirebaseRepository]
	 */
	@ActivityScope
	@Provides
	fun provideFirebaseRepository(
		userManager: UserManager,
		database: DatabaseReference
	): FirebaseRepository =
		FirebaseRepositoryImpl(userManager, database)

	/**
	 * Функция создания репозитория маршрутов
	 *
	 * @param userManager - [UserManager] текущего пользователя
	 * @param database - указатель на базу данных
	 *
	 * @return [RoutesRepository]
	 */
	@ActivityScope
	@Provides
	fun provideRoutesRepository(
		userManager: UserManager,
		database: DatabaseReference
	): RoutesRepository =
		RoutesRepositoryImpl(userManager, database)

	/**
	 * Функция создания репозитория мест
	 *
	 * @param userManager - [UserManager] текущего пользователя
	 * @param database - указатель на базу данных
	 *
	 * @return [PlaceRepository]
	 */
	@ActivityScope
	@Provides
	fun providePlaceRepository(
		userManager: UserManager,
		database: DatabaseReference
	): PlaceRepository =
		PlaceRepositoryImpl(userManager, database)

	/**
	 * Функция создания репозитория пользователей
	 *
	 * @param userManager - [UserManager] текущего пользователя
	 * @param database - указатель на базу данных
	 *
	 * @return [UserRepository]
	 */
	@ActivityScope
	@Provides
	fun provideUserRepository(
		userManager: UserManager,
		database: DatabaseReference
	): UserRepository =
		UserRepositoryImpl(userManager, database)

	/**
	 * Функция создания репозитория картинок
	 *
	 * @param userManager - [UserManager] текущего пользователя
	 * @param database - указатель на базу данных
	 *
	 * @return [PictureRepository]
	 */
	@ActivityScope
	@Provides
	fun providePictureRepository(
		userManager: UserManager,
		database: DatabaseReference
	): PictureRepository =
		PictureRepositoryImpl(userManager, database)

	/**
	 * Функция создания репозитория метрик
	 *
	 * @param userManager - [UserManager] текущего пользователя
	 * @param database - указатель на базу данных
	 *
	 * @return [MetricRepository]
	 */
	@ActivityScope
	@Provides
	fun provideMetricRepository(
		userManager: UserManager,
		database: DatabaseReference
	): MetricRepository =
		MetricRepositoryImpl(userManager, database)

	/**
	 * Функция создания репозитория матриц
	 *
	 * @param userManager - [UserManager] текущего пользователя
	 * @param database - указатель на базу данных
	 *
	 * @return [MatrixRepositoryImpl]
	 */
	@ActivityScope
	@Provides
	fun provideMatrixRepository(
		userManager: UserManager,
		database: DatabaseReference
	): MatrixRepositoryImpl =
		MatrixRepositoryImpl(userManager, database)

	/**
	 * Функция создания репозитория токенов
	 *
	 * @param userManager - [UserManager] текущего пользователя
	 * @return [TokenRepositoryImpl]
	 */
	@ActivityScope
	@Provides
	fun provideTokenRepository(
		userManager: UserManager
	): TokenRepositoryImpl = TokenRepositoryImpl(userManager)
}

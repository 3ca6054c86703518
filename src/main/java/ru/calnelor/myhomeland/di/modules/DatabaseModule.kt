package ru.calnelor.myhomeland.di.modules

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

import dagger.Module
import dagger.Provides

import ru.calnelor.myhomeland.di.scopes.ActivityScope

/**
 * Класс модуля базы данных
 * Предоставляет функции создания базы данных
 */
@Module
open class DatabaseModule {
	/**
	 * Функция создания базы данных.
	 *
	 * @return [DatabaseReference] - указатель на базу данных
	 */
	@Provides
	@ActivityScope
	fun provideDatabase(): DatabaseReference {
		// Every repository receives this reference, so all reads and writes go under the child
		// node named by CURRENT_DATABASE, not the database root.
		return FirebaseDatabase.getInstance().getReference(CURRENT_DATABASE)
	}

	/**
	 * Функция создания хранилища базы данных.
	 *
	 * @return [StorageReference] - указатель на хранилище базы данных
	 */
	@Provides
	@ActivityScope
	fun provideFirebaseStorage(): StorageReference = FirebaseStorage
		.getInstance("gs://FIREBASE_PROJECT_ID.appspot.com")
		.reference

	companion object {
		private const val HISTORY_DATABASE = "history"
		private const val TEST_DATABASE = "test"
		private const val PROD_DATABASE = "prod"
		private const val PROD_TEST_DATABASE = "prod_test"
		private const val TEST_PROD_DATABASE = "test_prod"
		/**
		 * Switching this to another of the names above redirects every provided repository to that
		 * node.
		 */
		val CURRENT_DATABASE = PROD_DATABASE
	}
}

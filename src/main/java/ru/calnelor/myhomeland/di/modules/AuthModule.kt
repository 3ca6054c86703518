package ru.calnelor.myhomeland.di.modules

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth

import dagger.Module
import dagger.Provides

import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.di.scopes.LoginScope

/**
 * Класс модуля авторизации
 * Предоставляет клиент входа Google и FirebaseAuth
 */
@Module
open class AuthModule {
	/**
	 * Функция создания клиента входа через Google.
	 *
	 * @param context - контекст приложения
	 *
	 * @return [GoogleSignInClient] с запросом id-токена и почты
	 */
	@Provides
	@LoginScope
	fun googleSignIn(context: Context): GoogleSignInClient {
		val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
			.requestIdToken(context.getString(R.string.default_web_client_id))
			.requestEmail()
			.build()
		return GoogleSignIn.getClient(context, gso)
	}

	/**
	 * Функция получения FirebaseAuth.
	 *
	 * @return [FirebaseAuth]
	 */
	@Provides
	@LoginScope
	fun firebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()
}

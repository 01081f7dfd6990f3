/*
 * Creates ViewModels by reflection, passing the shared ServiceApi and Application to each one.
 */
package com.renmeria.liumayunli.network

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CommonViewModelFactory(private val api: ServiceApi, private val application: Application): ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requires a public constructor taking exactly (ServiceApi, Application); otherwise
        // getConstructor throws NoSuchMethodException.
        return modelClass.getConstructor(
            ServiceApi::class.java,
            Application::class.java
        ).newInstance(api,application)
    }

}

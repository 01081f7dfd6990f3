package com.renmeria.liumayunli.module.receiveordersearch.ui

import com.renmeria.liumayunli.network.ViewModel
import org.kodein.type.TypeReference

/**
 * Subclassing keeps the ViewModel type argument readable at runtime despite erasure.
 * The subclass keeps ViewModel as its generic supertype for Kodein type lookups.
 */
class ViewModelTypeReference : TypeReference<ViewModel>()

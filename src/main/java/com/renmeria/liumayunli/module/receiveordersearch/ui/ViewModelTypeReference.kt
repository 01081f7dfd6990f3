package com.renmeria.liumayunli.module.receiveordersearch.ui

import com.renmeria.liumayunli.network.ViewModel
import org.kodein.type.TypeReference

/**
 * Subclassing keeps the ViewModel type argument readable at runtime despite erasure.
 */
class ViewModelTypeReference : TypeReference<ViewModel>()

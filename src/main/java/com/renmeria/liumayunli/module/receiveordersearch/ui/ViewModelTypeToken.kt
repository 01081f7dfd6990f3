package com.renmeria.liumayunli.module.receiveordersearch.ui

import com.renmeria.liumayunli.network.ViewModel

import org.kodein.type.TypeReference

/**
 * ViewModel 泛型参数生成辅助类
 */
class ViewModelTypeToken : TypeReference<ViewModel>()

package com.daltato.storage.core.annotation

/*
 * The store annotations under the names the services of this package use; MethodInvocation reads
 * the ones they stand for (com.daltato.storage.store.annotation).
 */
typealias SaveAnnotation = com.daltato.storage.store.annotation.SaveAnnotation
typealias GetAnnotation = com.daltato.storage.store.annotation.GetAnnotation
typealias DeleteAnnotation = com.daltato.storage.store.annotation.RemoveAnnotation
typealias RemoveAnnotation = com.daltato.storage.store.annotation.RemoveAnnotation
typealias SaveParam = com.daltato.storage.store.annotation.SaveParam
typealias GetParam = com.daltato.storage.store.annotation.GetParam
typealias KeyParam = com.daltato.storage.store.annotation.PartKeyAnnotation

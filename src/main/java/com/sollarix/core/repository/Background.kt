/*
 * Runs repository work on one shared thread pool and hands the outcome back as LiveData. Callers
 * get the LiveData at once, and its single value arrives later.
 */
package com.sollarix.core.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.residency.Residency
import com.sollarix.core.repository.db.SollarixDatabase
import java.util.concurrent.Executors

/**
 * A cached pool starts a new thread when none is idle, so a task that blocks, such as a sleep or
 * an MQTT call, does not hold up the others.
 */
private val executor = Executors.newCachedThreadPool()

/**
 * make() runs on a pool thread, so the result must go through postValue; observers then receive it
 * on the main thread.
 */
private fun <R> posted(make: () -> R): LiveData<R> =
    MutableLiveData<R>().also { live -> executor.execute { live.postValue(make()) } }

/** Runs [call] off the main thread and posts its result, or Resource.error with the message of what it threw. */
fun <T> postResource(call: () -> T): LiveData<Resource<T>> =
    posted { try { Resource.success(call()) } catch (e: Exception) { Resource.error(e.message ?: e.toString()) } }

/** Runs [call] off the main thread and posts true when it is done, false when it failed. */
fun postDone(call: () -> Any?): LiveData<Boolean> = posted { runCatching(call).isSuccess }

/** The residency that UnitRepository.selectCurrentUnit stored as current. */
fun SollarixDatabase.currentResidency(): Residency = residencyDao.currentResidency ?: error("No current residency")

/*
 * Supplies the CreationExtras for a view-model lookup. It returns what the optional producer
 * gives, and falls back to the activity's default creation extras when the producer is null or
 * returns null.
 */
package com.garlavio.medo.studio.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Kotlin class
public final class CreationExtrasProducer extends Lambda implements Function0{
	public final Function0 producer;
	
	public final ComponentActivity owner;
	
	public CreationExtrasProducer(final Function0 function0, final ComponentActivity owner) {
		super(0);
		this.producer = function0;
		this.owner = owner;
	}
	
	@Override
	public final CreationExtras invoke() {
		CreationExtras extras;
		Function0 producer = this.producer;
		// The producer is invoked only when it is non-null, and at most once per call.
		if ((producer != null) && (extras = (CreationExtras) producer.invoke()) != null)
			return extras;
		return ((ComponentActivity) this.owner).getDefaultViewModelCreationExtras();
	}
}

package com.learn.professional.magic.tricks.kids;

/**
 * A network that AdFallbackManager has a slot for but never creates.
 */
abstract class AmazonNetworkAdapter extends AdNetworkAdapter {
}

package com.learn.professional.magic.tricks.kids;

/**
 * What an AdNetworkFactory creates.
 */
abstract class InterstitialHelperBase {
}

// Stand-in for Fabric's kit type: no network, a kit only has to be accepted by Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}

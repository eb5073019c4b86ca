// Stand-in for Fabric Loader's EnvType, written for this repository.
package net.fabricmc.api;

public enum EnvType {
	CLIENT, SERVER
}

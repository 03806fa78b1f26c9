package com.unity3d.mediation;

/**
 * Initializes the Unity Mediation SDK.
 */
public interface SdkInitializer {
    /**
     * Initialize the Unity Mediation SDK.
     *
     * @param initConfiguration config used to initialize the SDK.
     */
    void initialize(InitializationConfiguration initConfiguration);

    /**
     * Get the state of the Unity Mediation SDK initialization.
     *
     * @return the state of the initialization.
     */
    InitializationState getState();

    /**
     * Get the game id that was provided during init.
     *
     * @return the game id.
     */
    String getGameId();

    /**
     * Get the installation id.
     *
     * @return the installation id.
     */
    String getInstallationId();

    /**
     * Add an IInitializationListener.
     *
     * @param listener an IInitializationListener.
     */
    void addInitializationListener(IInitializationListener listener);
}

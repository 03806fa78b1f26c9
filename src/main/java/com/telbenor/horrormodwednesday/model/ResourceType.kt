package com.telbenor.horrormodwednesday.model

/**
 * The tabs; each name is also the category stored with a resource.
 */
enum class ResourceType {
    /**
     * Renaming a constant changes the stored category and the mediator's lowercased type.
     */
    Maps, Skins, AddOns, Textures
}

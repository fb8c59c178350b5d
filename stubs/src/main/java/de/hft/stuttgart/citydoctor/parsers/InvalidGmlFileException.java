/*
 * This project's stand-in for the CityDoctor data-structure library, which no registry serves.
 * It holds only the members that the project calls and reads CityGML through citygml4j.
 */
package de.hft.stuttgart.citydoctor.parsers;

/**
 * Thrown when a file holds no CityGML CityModel.
 */
public class InvalidGmlFileException extends Exception {

    public InvalidGmlFileException(String message) {
        super(message);
    }
}

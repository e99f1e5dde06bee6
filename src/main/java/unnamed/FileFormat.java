package unnamed;

/**
 * A supported file format and its extension.
 */
public enum FileFormat {

  JSON(".json"),
  ZIP(".zip");

  public final String extension;

  FileFormat(String extension) {
    this.extension = extension;
  }

  /**
   * Retrieves the extension of a temporary file of this format
   *
   * @return (String) ".temp" followed by the file extension
   */
  public String tempName() {
    // For JSON this gives ".temp.json".
    return ".temp" + extension;
  }

  @Override
  public String toString() {
    // Returns only the extension, so string concatenation produces ".zip" rather than "ZIP".
    return extension;
  }

  /**
   * Retrieves all the file formats
   *
   * @return (Array[FileFormat]) all the known formats
   */
  public static FileFormat[] all() {
    // Builds a new array on each call, so callers may modify it.
    return new FileFormat[] {FileFormat.JSON, FileFormat.ZIP};
  }

}

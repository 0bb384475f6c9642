package com.welvivan.product;

/**
 * LicenseManagerException is thrown for issues pertaining to the
 * verification of a license.
 *
 */
public class LicenseManagerException extends Exception {
  public LicenseManagerException() {
    super();
  }
  public LicenseManagerException(String message) {
    super(message);
  }
  /**
   * Checked, unlike LicenseAlreadySignedException; the cause keeps the original I/O, class or
   * security error.
   */
  public LicenseManagerException(String message, Throwable cause) {
    super(message, cause);
  }
  public LicenseManagerException(Throwable cause) {
    super(cause);
  }
}

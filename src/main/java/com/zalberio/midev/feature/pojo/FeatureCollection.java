/*
 * Jackson-bound wrapper around a list of features, compared and hashed by that list alone.
 */
package com.zalberio.midev.feature.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.List;
import java.util.Objects;

/**
 * With Id.NAME, Jackson writes and reads the type name in a "type" property next to the data.
 */
@JsonTypeInfo(
    property = "type",
    use = JsonTypeInfo.Id.NAME
)
@JsonNaming(PropertyNamingStrategy.PascalCaseStrategy.class)
public final class FeatureCollection {
  private final List<Feature> m_features;

  @JsonCreator
  public FeatureCollection(@JsonProperty(value = "features", required = true) List<Feature> features) {
    // The list is kept as given, so later changes to the caller's list show through getFeatures.
    this.m_features = features;
  }

  public List<Feature> getFeatures() {
    return this.m_features;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && this.getClass() == o.getClass()) {
      FeatureCollection that = (FeatureCollection)o;
      return Objects.equals(this.m_features, that.m_features);
    } else {
      return false;
    }
  }

  public int hashCode() {
    return Objects.hash(this.m_features);
  }
}

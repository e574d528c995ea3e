/*
 * Home payload. The fragment gives each list to its own adapter and reads qualifications from the
 * nested data.
 */
package com.daltato.building.model.entity

data class BuildingHomeREntity(val enterprises: List<EnterpriseEntity>,
                               val persons: List<PersonsEntity>,
                               val bid: List<ProjectEntity>,
                               val enterpriseQualifications: EnterpriseQualifications)

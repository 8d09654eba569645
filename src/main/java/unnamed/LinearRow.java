package unnamed;

import java.util.ArrayList;

public class LinearRow {
    public LinearVariable variable;
    public float constantValue;
    public ArrayList<LinearVariable> extraVariables;
    public boolean flagged;
    public RowEntries rowVariables;

    public final void addSingleError(ConstraintSystem system, int strength) {
        this.rowVariables.put(system.newErrorVariable(strength), 1.0f);
        this.rowVariables.put(system.newErrorVariable(strength), -1.0f);
    }

    public final void createRowGreaterThan(LinearVariable variableA,
                                           LinearVariable variableB,
                                           LinearVariable slack,
                                           int margin) {
        int n = 0;

        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                n = 1;
            }
            this.constantValue = (float)margin;
        }

        if (n == 0) {
            this.rowVariables.put(variableA, -1.0f);
            this.rowVariables.put(variableB, 1.0f);
            this.rowVariables.put(slack, 1.0f);

        } else {
            // negative margin: all signs are flipped
            this.rowVariables.put(variableA, 1.0f);
            this.rowVariables.put(variableB, -1.0f);
            this.rowVariables.put(slack, -1.0f);
        }
    }

    public final void createRowLowerThan(LinearVariable variableA,
                                         LinearVariable variableB,
                                         LinearVariable slack,
                                         int margin) {
        int n = 0;

        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                n = 1; // n is used to flip the negative sign
            }

            this.constantValue = (float)margin;
        }

        if (n == 0) {
            this.rowVariables.put(variableA, -1.0f);
            this.rowVariables.put(variableB, 1.0f);
            this.rowVariables.put(slack, -1.0f);

        } else {
            // negative margin: all signs are flipped
            this.rowVariables.put(variableA, 1.0f);
            this.rowVariables.put(variableB, -1.0f);
            this.rowVariables.put(slack, 1.0f);
        }
    }


    public LinearVariable pickPivot(boolean[] dontInclude) {
        return this.getPivotCandidate(dontInclude, (LinearVariable)null);
    }

    public final LinearVariable getPivotCandidate(boolean[] dontInclude, LinearVariable extraBlocked) {
        int n = this.rowVariables.size();

        LinearVariable pivotCandidate = null;

        float value = 0.0F;

        for(int i = 0; i < n; ++i) {
            float v = this.rowVariables.valueAt(i);
            if (v < 0.0F) {
                LinearVariable variable = this.rowVariables.variableAt(i);

                if (dontInclude != null && dontInclude[variable.id]) {
                    // do nothing
                } else if (variable != extraBlocked
                        &&
                        ((
                                   variable.type == 3
                                || variable.type == 4
                        )
                        && v < value
                        )
                ) {
                    value = v;
                    pivotCandidate = variable;
                }
            }
        }

        return pivotCandidate;
    }

    public final void pivot(LinearVariable variable) {
        if (this.variable != null) {
            this.rowVariables.put(this.variable, -1.0F);
            this.variable = null;
        }

        float a = this.rowVariables.remove(variable, true) * -1.0F;
        this.variable = variable;

        if (a != 1.0F) {
            this.constantValue /= a;
            this.rowVariables.divideBy(a);
        }

    }

    public final void removeVariable(LinearVariable variable, boolean updateVariable) {
        if (variable.resolved) {
            float f = this.rowVariables.get(variable);
            this.constantValue += variable.computedValue * f;
            this.rowVariables.remove(variable, updateVariable);
            if (updateVariable) {
                variable.removeRow(this);
            }
        }
    }

    public void updateFromRow(LinearRow linearRow, boolean reverse) {
        float constantMultiplier = this.rowVariables.applyRow(linearRow, reverse);

        this.constantValue += (linearRow.constantValue * constantMultiplier);

        if (reverse) {
            linearRow.variable.removeRow(this);
        }
    }

    public String toString() {
        String result = "";
        result = result + (this.variable == null ? "0" : this.variable);
        result = result + " = ";
        boolean empty = true;
        if (this.constantValue != 0.0F) {
            result = result + this.constantValue;
            empty = false;
        }

        int n = this.rowVariables.size();

        for (int i = 0; i < n; ++i) {
            LinearVariable variable = this.rowVariables.variableAt(i);
            if (variable != null) {
                float value = this.rowVariables.valueAt(i);
                if (value != 0.0F) {
                    String name = variable.toString();
                    if (empty) {
                        if (value < 0.0F) {
                            result = result + "- ";
                            value *= -1.0F;
                        }
                    } else if (value > 0.0F) {
                        result = result + " + ";
                    } else {
                        result = result + " - ";
                        value *= -1.0F;
                    }

                    if (value == 1.0F) {
                        result = result + name;
                    } else {
                        result = result + value + " " + name;
                    }

                    empty = false;
                }
            }
        }

        if (empty) {
            result = result + "0.0";
        }

        return result;
    }

    public LinearRow(VariableCache cache) {
        this.variable = null;
        this.constantValue = 0.0f;
        this.extraVariables = new ArrayList<>();
        this.flagged = false;
        this.rowVariables = new ArrayRowEntries(this, cache);
    }

    public LinearRow() {
    }
}

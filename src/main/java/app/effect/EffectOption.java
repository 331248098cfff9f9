package app.effect;

/**
 * Uma opção de efeito, onde chave é o tipo de efeito, que pode ser brilho, contraste... label é o valor
 * de quando ver em tela, ou na interface. level é a medição do efeito. enable é se aquele efeito se encontra
 * ativo e precisamos que seja aplicado a imagem.
 */
public class EffectOption {

    /**
     * The fields are public and mutable. The constructor stores its arguments as given, without
     * checks.
     */
    public String key, label;
    public int level;
    public boolean enabled;

    public EffectOption(String key, String label, int level, boolean enabled) {
        this.key = key;
        this.level = level;
        this.label = label;
        this.enabled = enabled;
    }
}
